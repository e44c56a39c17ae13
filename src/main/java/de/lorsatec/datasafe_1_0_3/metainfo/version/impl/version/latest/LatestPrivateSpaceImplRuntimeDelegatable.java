/*
 * Routes the versioned private space's list, read, remove and write calls either to an override
 * built through the registry or to the inherited implementation. The constructor first builds the
 * superclass from the injected services. It then packs the same services into an ArgumentsCaptor
 * and, when a registry is given, asks it once for an override of LatestPrivateSpaceImpl. The
 * result is fixed in the final delegate field, and each later call only checks that field. An
 * override therefore has to be registered with overrideWith before this class is constructed.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedList;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRead;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRemove;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedWrite;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Wrapper to delegate construction of {@link LatestPrivateSpaceImpl} delegate through {@link OverridesRegistry}.
 */
public class LatestPrivateSpaceImplRuntimeDelegatable<V extends LatestDFSVersion> extends LatestPrivateSpaceImpl<V> {

    /**
     * Holds the override found at construction. It is null when no registry was injected or the
     * registry yielded none, and then the inherited methods run.
     */
    private final LatestPrivateSpaceImpl<V> delegate;

    @Inject
    public LatestPrivateSpaceImplRuntimeDelegatable(
            @Nullable OverridesRegistry context,
            V strategy,
            VersionedList<V> listService,
            VersionedRead<V> readService,
            VersionedRemove<V> removeService,
            VersionedWrite<V> writeService) {

        // Java requires this call first, so the superclass is built from the injected services
        // whether or not an override is found below.
        super(strategy, listService, readService, removeService, writeService);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(strategy, listService, readService, removeService, writeService);
        // With a null registry no lookup is made. The captor hands the factory the very services
        // this instance received, so an override can wrap or reuse them.
        delegate = null != context ? context.findOverride(LatestPrivateSpaceImpl.class, argumentsCaptor) : null;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        // The delegate never changes after construction, so every call on one instance takes the
        // same branch.
        if (null == delegate) {
            return super.list(request);
        }

        return delegate.list(request);
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            return super.read(request);
        }

        return delegate.read(request);
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            super.remove(request);
            return;
        }

        delegate.remove(request);
    }

    @Override
    public OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request) {
        if (null == delegate) {
            return super.write(request);
        }

        return delegate.write(request);
    }

    /**
     * Registers a factory under the LatestPrivateSpaceImpl class key. The registry hands the
     * factory an Object, which is cast to ArgumentsCaptor. The constructor above always passes a
     * captor, so lookups made from there satisfy the cast; any other argument would fail with
     * ClassCastException.
     */
    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, LatestPrivateSpaceImpl<?>> ctorCaptor) {
        context.override(LatestPrivateSpaceImpl.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    /**
     * Carries the constructor's services to an override factory. Its constructor is private, so
     * only the enclosing class creates one. The fields are typed with wildcards and
     * LatestDFSVersion because the factory is not generic over V.
     */
    public static class ArgumentsCaptor {

        private final LatestDFSVersion strategy;

        private final VersionedList<?> listService;

        private final VersionedRead<?> readService;

        private final VersionedRemove<?> removeService;

        private final VersionedWrite<?> writeService;

        private ArgumentsCaptor(LatestDFSVersion strategy, VersionedList<?> listService, VersionedRead<?> readService, VersionedRemove<?> removeService, VersionedWrite<?> writeService) {
            this.strategy = strategy;
            this.listService = listService;
            this.readService = readService;
            this.removeService = removeService;
            this.writeService = writeService;
        }

        public LatestDFSVersion getStrategy() {
            return strategy;
        }

        public VersionedList<?> getListService() {
            return listService;
        }

        public VersionedRead<?> getReadService() {
            return readService;
        }

        public VersionedRemove<?> getRemoveService() {
            return removeService;
        }

        public VersionedWrite<?> getWriteService() {
            return writeService;
        }
    }
}

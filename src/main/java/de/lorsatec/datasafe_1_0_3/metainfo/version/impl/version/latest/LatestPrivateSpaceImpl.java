/*
 * Exposes a versioned private space through the plain PrivateSpaceService interface. It forwards
 * each operation to one of four injected services that share the same versioning strategy type V.
 * It adds no logic of its own: list, read, remove and write pass the request through unchanged and
 * return the service's result. Any versioning behaviour, such as resolving the latest version of a
 * document, therefore lies entirely in the injected implementations.
 */
package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserIDAuth;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedList;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRead;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRemove;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedWrite;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.PrivateSpaceService;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ListRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.ReadRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.RemoveRequest;
import de.lorsatec.datasafe_1_0_3.types.api.actions.WriteRequest;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.stream.Stream;

import javax.inject.Inject;

/**
 * Private space whose documents are versioned: reads and lists give the latest version of each.
 */
@RuntimeDelegate
public class LatestPrivateSpaceImpl<V extends LatestDFSVersion> implements PrivateSpaceService {

    /**
     * The shared type parameter V ties all four services to one strategy, so the compiler rejects
     * mixing services declared for different strategies.
     */
    private final VersionedList<V> listService;
    private final VersionedRead<V> readService;
    private final VersionedRemove<V> removeService;
    private final VersionedWrite<V> writeService;

    @Inject
    public LatestPrivateSpaceImpl(V strategy, VersionedList<V> listService, VersionedRead<V> readService,
                                  VersionedRemove<V> removeService, VersionedWrite<V> writeService) {
        this.listService = listService;
        this.readService = readService;
        this.removeService = removeService;
        this.writeService = writeService;
    }

    @Override
    public Stream<AbsoluteLocation<PrivateResource>> list(ListRequest<UserIDAuth, PrivateResource> request) {
        // The stream comes straight from the list service, so its laziness and contents are
        // whatever that service provides.
        return listService.list(request);
    }

    @Override
    public InputStream read(ReadRequest<UserIDAuth, PrivateResource> request) {
        return readService.read(request);
    }

    @Override
    public void remove(RemoveRequest<UserIDAuth, PrivateResource> request) {
        // Nothing is checked here, so any access validation must happen inside the remove service.
        removeService.remove(request);
    }

    @Override
    public OutputStream write(WriteRequest<UserIDAuth, PrivateResource> request) {
        // The returned stream belongs to the write service, and the caller is responsible for
        // closing it.
        return writeService.write(request);
    }
}

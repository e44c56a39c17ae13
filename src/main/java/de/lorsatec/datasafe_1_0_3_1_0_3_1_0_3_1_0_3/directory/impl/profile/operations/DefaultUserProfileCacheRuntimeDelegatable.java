/*
 * Wraps DefaultUserProfileCache so an OverridesRegistry can substitute another implementation when
 * the wrapper is constructed. The constructor packs its map arguments into an ArgumentsCaptor and
 * asks the registry for an override. Each getter then forwards to that override, or falls back to
 * the superclass maps when no override was found or no registry was given. overrideWith is the
 * registration side: it stores a function that turns a captor into a replacement cache.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class DefaultUserProfileCacheRuntimeDelegatable extends DefaultUserProfileCache {

    private final DefaultUserProfileCache delegate;

    @Inject
    public DefaultUserProfileCacheRuntimeDelegatable(@Nullable OverridesRegistry context, Map<UserID, UserPublicProfile> publicProfile, Map<UserID, UserPrivateProfile> privateProfile) {
        super(publicProfile, privateProfile);
        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(publicProfile, privateProfile);
        // The delegate is resolved once, here, so later registry changes do not affect this
        // instance. A null context leaves delegate null, and the superclass maps are then always
        // used.
        this.delegate = null != context ? context.findOverride(DefaultUserProfileCache.class, argumentsCaptor) : null;
    }

    @Override
    public Map<UserID, UserPublicProfile> getPublicProfile() {
        if (null == delegate) {
            return super.getPublicProfile();
        }

        return delegate.getPublicProfile();
    }

    @Override
    public Map<UserID, UserPrivateProfile> getPrivateProfile() {
        if (null == delegate) {
            return super.getPrivateProfile();
        }

        return delegate.getPrivateProfile();
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, DefaultUserProfileCache>
                                    ctorCaptor) {
        // The registry hands back untyped arguments. The cast relies on findOverride being called
        // with this class's ArgumentsCaptor, as the constructor does.
        context.override(DefaultUserProfileCache.class, args -> ctorCaptor.apply((ArgumentsCaptor)args));
    }

    /**
     * Its private constructor means only the enclosing class creates captors. An override function
     * therefore receives exactly the maps this wrapper was given.
     */
    public static class ArgumentsCaptor {
        private final Map<UserID, UserPublicProfile> publicProfile;
        private final Map<UserID, UserPrivateProfile> privateProfile;

        private ArgumentsCaptor(Map<UserID, UserPublicProfile> publicProfile, Map<UserID, UserPrivateProfile> privateProfile) {
            this.publicProfile = publicProfile;
            this.privateProfile = privateProfile;
        }

        public Map<UserID, UserPublicProfile> getPublicProfile() {
            return publicProfile;
        }

        public Map<UserID, UserPrivateProfile> getPrivateProfile() {
            return privateProfile;
        }
    }
}

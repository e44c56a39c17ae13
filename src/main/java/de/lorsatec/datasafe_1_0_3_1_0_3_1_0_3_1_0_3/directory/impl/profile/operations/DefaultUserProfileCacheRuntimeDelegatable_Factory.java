/*
 * Dagger factory for DefaultUserProfileCacheRuntimeDelegatable that pulls an OverridesRegistry and
 * the two profile maps from their providers. Every get() builds a new wrapper, which also repeats
 * the override lookup inside the wrapper's constructor. newInstance offers the same construction
 * from already resolved values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.util.Map;

import javax.inject.Provider;

public final class DefaultUserProfileCacheRuntimeDelegatable_Factory implements Factory<DefaultUserProfileCacheRuntimeDelegatable> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<Map<UserID, UserPublicProfile>> publicProfileProvider;

  private final Provider<Map<UserID, UserPrivateProfile>> privateProfileProvider;

  public DefaultUserProfileCacheRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<Map<UserID, UserPublicProfile>> publicProfileProvider,
      Provider<Map<UserID, UserPrivateProfile>> privateProfileProvider) {
    this.contextProvider = contextProvider;
    this.publicProfileProvider = publicProfileProvider;
    this.privateProfileProvider = privateProfileProvider;
  }

  @Override
  public DefaultUserProfileCacheRuntimeDelegatable get() {
    // The constructor accepts a null registry and then uses the provided maps directly, with no
    // override lookup.
    return new DefaultUserProfileCacheRuntimeDelegatable(contextProvider.get(), publicProfileProvider.get(), privateProfileProvider.get());
  }

  public static DefaultUserProfileCacheRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<Map<UserID, UserPublicProfile>> publicProfileProvider,
      Provider<Map<UserID, UserPrivateProfile>> privateProfileProvider) {
    return new DefaultUserProfileCacheRuntimeDelegatable_Factory(contextProvider, publicProfileProvider, privateProfileProvider);
  }

  /**
   * context may be null here. The resulting wrapper then never consults a registry and serves the
   * given maps.
   */
  public static DefaultUserProfileCacheRuntimeDelegatable newInstance(OverridesRegistry context,
      Map<UserID, UserPublicProfile> publicProfile,
      Map<UserID, UserPrivateProfile> privateProfile) {
    return new DefaultUserProfileCacheRuntimeDelegatable(context, publicProfile, privateProfile);
  }
}

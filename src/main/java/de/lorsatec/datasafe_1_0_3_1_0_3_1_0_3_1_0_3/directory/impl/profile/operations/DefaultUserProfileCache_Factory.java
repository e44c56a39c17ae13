/*
 * Dagger factory for the plain DefaultUserProfileCache, with no override lookup. get() fetches
 * both maps from their providers on every call and wraps them in a new cache. Whether caches share
 * maps therefore depends on the provider bindings. newInstance builds a cache from maps already in
 * hand.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.directory.impl.profile.operations;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPrivateProfile;
import de.lorsatec.datasafe_1_0_3.directory.api.types.UserPublicProfile;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.types.UserID;

import java.util.Map;

import javax.inject.Provider;

public final class DefaultUserProfileCache_Factory implements Factory<DefaultUserProfileCache> {
  private final Provider<Map<UserID, UserPublicProfile>> publicProfileProvider;

  private final Provider<Map<UserID, UserPrivateProfile>> privateProfileProvider;

  public DefaultUserProfileCache_Factory(
      Provider<Map<UserID, UserPublicProfile>> publicProfileProvider,
      Provider<Map<UserID, UserPrivateProfile>> privateProfileProvider) {
    this.publicProfileProvider = publicProfileProvider;
    this.privateProfileProvider = privateProfileProvider;
  }

  @Override
  public DefaultUserProfileCache get() {
    // The public map goes first and the private map second, matching the constructor. The two Map
    // types differ in value type, so generics stop them from being swapped.
    return new DefaultUserProfileCache(publicProfileProvider.get(), privateProfileProvider.get());
  }

  public static DefaultUserProfileCache_Factory create(
      Provider<Map<UserID, UserPublicProfile>> publicProfileProvider,
      Provider<Map<UserID, UserPrivateProfile>> privateProfileProvider) {
    return new DefaultUserProfileCache_Factory(publicProfileProvider, privateProfileProvider);
  }

  public static DefaultUserProfileCache newInstance(
      Map<UserID, UserPublicProfile> publicProfile,
      Map<UserID, UserPrivateProfile> privateProfile) {
    return new DefaultUserProfileCache(publicProfile, privateProfile);
  }
}

/*
 * Produces PathEncryptionImplRuntimeDelegatable objects from three providers: an
 * OverridesRegistry, a SymmetricPathEncryptionService and a PrivateKeyService. The constructor and
 * create only store the providers, and nothing is resolved until get runs. get draws one value
 * from each provider and passes them to newInstance in the order registry, symmetric service, key
 * service. newInstance is static and takes plain objects, so callers that already hold the three
 * dependencies can use it without providers.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.encrypiton.impl.pathencryption;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.directory.api.profile.keys.PrivateKeyService;
import de.lorsatec.datasafe_1_0_3.encrypiton.api.pathencryption.encryption.SymmetricPathEncryptionService;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.encrypiton.impl.pathencryption.PathEncryptionImplRuntimeDelegatable;

import javax.inject.Provider;

public final class PathEncryptionImplRuntimeDelegatable_Factory implements Factory<PathEncryptionImplRuntimeDelegatable> {
  /**
   * The registry value is passed through as the first constructor argument of the built object.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider;

  /**
   * The key service is resolved last on each get call, after the registry and the symmetric
   * service.
   */
  private final Provider<PrivateKeyService> privateKeyServiceProvider;

  public PathEncryptionImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    this.contextProvider = contextProvider;
    this.symmetricPathEncryptionServiceProvider = symmetricPathEncryptionServiceProvider;
    this.privateKeyServiceProvider = privateKeyServiceProvider;
  }

  @Override
  public PathEncryptionImplRuntimeDelegatable get() {
    // Providers are resolved left to right. If one throws, the later ones are not consulted and no
    // object is returned.
    return newInstance(contextProvider.get(), symmetricPathEncryptionServiceProvider.get(), privateKeyServiceProvider.get());
  }

  public static PathEncryptionImplRuntimeDelegatable_Factory create(
      Provider<OverridesRegistry> contextProvider,
      Provider<SymmetricPathEncryptionService> symmetricPathEncryptionServiceProvider,
      Provider<PrivateKeyService> privateKeyServiceProvider) {
    return new PathEncryptionImplRuntimeDelegatable_Factory(contextProvider, symmetricPathEncryptionServiceProvider, privateKeyServiceProvider);
  }

  public static PathEncryptionImplRuntimeDelegatable newInstance(OverridesRegistry context,
      SymmetricPathEncryptionService symmetricPathEncryptionService,
      PrivateKeyService privateKeyService) {
    return new PathEncryptionImplRuntimeDelegatable(context, symmetricPathEncryptionService, privateKeyService);
  }
}

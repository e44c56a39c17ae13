/*
 * Produces LatestWriteImplRuntimeDelegatable objects for Dagger from six providers: an
 * OverridesRegistry, a strategy V, a VersionEncoderDecoder, an EncryptedResourceResolver, a
 * WriteToPrivate action and an EncryptedLatestLinkService. The constructor and create only store
 * the providers. get resolves all six and forwards them to newInstance, which calls the target
 * constructor. The order of values in that call must match the target constructor's parameter
 * list, which newInstance mirrors exactly.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestWriteImplRuntimeDelegatable;

import javax.inject.Provider;

public final class LatestWriteImplRuntimeDelegatable_Factory<V extends LatestDFSVersion> implements Factory<LatestWriteImplRuntimeDelegatable<V>> {
  /**
   * The first of the six providers; like the others it stays unresolved until get runs.
   */
  private final Provider<OverridesRegistry> contextProvider;

  /**
   * Supplies the strategy of the generic type V, so the produced delegatable carries that same
   * type argument.
   */
  private final Provider<V> strategyProvider;

  private final Provider<VersionEncoderDecoder> encoderProvider;

  private final Provider<EncryptedResourceResolver> encryptedResourceResolverProvider;

  private final Provider<WriteToPrivate> writeToPrivateProvider;

  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  public LatestWriteImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<V> strategyProvider, Provider<VersionEncoderDecoder> encoderProvider,
      Provider<EncryptedResourceResolver> encryptedResourceResolverProvider,
      Provider<WriteToPrivate> writeToPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    this.contextProvider = contextProvider;
    this.strategyProvider = strategyProvider;
    this.encoderProvider = encoderProvider;
    this.encryptedResourceResolverProvider = encryptedResourceResolverProvider;
    this.writeToPrivateProvider = writeToPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  @Override
  public LatestWriteImplRuntimeDelegatable<V> get() {
    // Each call resolves the six providers once, left to right, and always constructs a new
    // delegatable, so two calls give two separate objects even if every provider hands back a
    // shared value.
    return newInstance(contextProvider.get(), strategyProvider.get(), encoderProvider.get(), encryptedResourceResolverProvider.get(), writeToPrivateProvider.get(), latestVersionLinkLocatorProvider.get());
  }

  /**
   * Static factory method equal to calling the constructor; no provider is touched here.
   */
  public static <V extends LatestDFSVersion> LatestWriteImplRuntimeDelegatable_Factory<V> create(
      Provider<OverridesRegistry> contextProvider, Provider<V> strategyProvider,
      Provider<VersionEncoderDecoder> encoderProvider,
      Provider<EncryptedResourceResolver> encryptedResourceResolverProvider,
      Provider<WriteToPrivate> writeToPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestWriteImplRuntimeDelegatable_Factory<V>(contextProvider, strategyProvider, encoderProvider, encryptedResourceResolverProvider, writeToPrivateProvider, latestVersionLinkLocatorProvider);
  }

  public static <V extends LatestDFSVersion> LatestWriteImplRuntimeDelegatable<V> newInstance(
      OverridesRegistry context, V strategy, VersionEncoderDecoder encoder,
      EncryptedResourceResolver encryptedResourceResolver, WriteToPrivate writeToPrivate,
      EncryptedLatestLinkService latestVersionLinkLocator) {
    // Values reach the constructor unchanged and in parameter order.
    return new LatestWriteImplRuntimeDelegatable<V>(context, strategy, encoder, encryptedResourceResolver, writeToPrivate, latestVersionLinkLocator);
  }
}

/*
 * Creates LatestWriteImpl objects under Dagger's Factory interface from five providers: a strategy
 * V, a VersionEncoderDecoder, an EncryptedResourceResolver, a WriteToPrivate action and an
 * EncryptedLatestLinkService. It matches the delegatable write factory except that it takes no
 * OverridesRegistry. The providers are stored untouched. get resolves them and passes their values
 * through newInstance to the target constructor.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.EncryptedResourceResolver;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.WriteToPrivate;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestWriteImpl;

import javax.inject.Provider;

public final class LatestWriteImpl_Factory<V extends LatestDFSVersion> implements Factory<LatestWriteImpl<V>> {
  /**
   * Supplies the strategy of type V, which fixes the type argument of every LatestWriteImpl this
   * factory returns.
   */
  private final Provider<V> strategyProvider;

  /**
   * Each of these providers is called only from get, once per call.
   */
  private final Provider<VersionEncoderDecoder> encoderProvider;

  private final Provider<EncryptedResourceResolver> encryptedResourceResolverProvider;

  private final Provider<WriteToPrivate> writeToPrivateProvider;

  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  public LatestWriteImpl_Factory(Provider<V> strategyProvider,
      Provider<VersionEncoderDecoder> encoderProvider,
      Provider<EncryptedResourceResolver> encryptedResourceResolverProvider,
      Provider<WriteToPrivate> writeToPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    this.strategyProvider = strategyProvider;
    this.encoderProvider = encoderProvider;
    this.encryptedResourceResolverProvider = encryptedResourceResolverProvider;
    this.writeToPrivateProvider = writeToPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  @Override
  public LatestWriteImpl<V> get() {
    // Asks each of the five providers once, in constructor order, and always builds a new
    // LatestWriteImpl; calling get four times therefore makes four objects and four requests to
    // each provider.
    return newInstance(strategyProvider.get(), encoderProvider.get(), encryptedResourceResolverProvider.get(), writeToPrivateProvider.get(), latestVersionLinkLocatorProvider.get());
  }

  /**
   * Wraps the providers without resolving them; V is chosen by the caller at this point.
   */
  public static <V extends LatestDFSVersion> LatestWriteImpl_Factory<V> create(
      Provider<V> strategyProvider, Provider<VersionEncoderDecoder> encoderProvider,
      Provider<EncryptedResourceResolver> encryptedResourceResolverProvider,
      Provider<WriteToPrivate> writeToPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestWriteImpl_Factory<V>(strategyProvider, encoderProvider, encryptedResourceResolverProvider, writeToPrivateProvider, latestVersionLinkLocatorProvider);
  }

  public static <V extends LatestDFSVersion> LatestWriteImpl<V> newInstance(V strategy,
      VersionEncoderDecoder encoder, EncryptedResourceResolver encryptedResourceResolver,
      WriteToPrivate writeToPrivate, EncryptedLatestLinkService latestVersionLinkLocator) {
    // Forwards the five values unchanged and in the order received.
    return new LatestWriteImpl<V>(strategy, encoder, encryptedResourceResolver, writeToPrivate, latestVersionLinkLocator);
  }
}

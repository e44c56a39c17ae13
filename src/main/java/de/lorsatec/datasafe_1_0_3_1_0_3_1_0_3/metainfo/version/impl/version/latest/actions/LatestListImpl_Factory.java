/*
 * Supplies LatestListImpl objects from four providers: version strategy V, VersionEncoderDecoder,
 * ListPrivate and EncryptedLatestLinkService. It matches LatestListImplRuntimeDelegatable_Factory
 * without the OverridesRegistry context. get() resolves each provider once and builds a new
 * instance, and newInstance does the same from resolved values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestListImpl;

import javax.inject.Provider;

public final class LatestListImpl_Factory<V extends LatestDFSVersion> implements Factory<LatestListImpl<V>> {
  /**
   * The strategy comes first in every signature in this class, matching the positional
   * LatestListImpl constructor.
   */
  private final Provider<V> strategyProvider;

  private final Provider<VersionEncoderDecoder> encoderProvider;

  private final Provider<ListPrivate> listPrivateProvider;

  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  public LatestListImpl_Factory(Provider<V> strategyProvider,
      Provider<VersionEncoderDecoder> encoderProvider, Provider<ListPrivate> listPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    // Only stores the providers, without calling them or checking them for null.
    this.strategyProvider = strategyProvider;
    this.encoderProvider = encoderProvider;
    this.listPrivateProvider = listPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  /**
   * Returns a fresh LatestListImpl per call, invoking the providers in the order strategy,
   * encoder, list, link service.
   */
  @Override
  public LatestListImpl<V> get() {
    return new LatestListImpl<>(strategyProvider.get(), encoderProvider.get(), listPrivateProvider.get(), latestVersionLinkLocatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, with V inferred from strategyProvider.
   */
  public static <V extends LatestDFSVersion> LatestListImpl_Factory<V> create(
      Provider<V> strategyProvider, Provider<VersionEncoderDecoder> encoderProvider,
      Provider<ListPrivate> listPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestListImpl_Factory<V>(strategyProvider, encoderProvider, listPrivateProvider, latestVersionLinkLocatorProvider);
  }

  /**
   * Bypasses the providers entirely and passes the given objects straight to the constructor.
   */
  public static <V extends LatestDFSVersion> LatestListImpl<V> newInstance(V strategy,
      VersionEncoderDecoder encoder, ListPrivate listPrivate,
      EncryptedLatestLinkService latestVersionLinkLocator) {
    return new LatestListImpl<>(strategy, encoder, listPrivate, latestVersionLinkLocator);
  }
}

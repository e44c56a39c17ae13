/*
 * Supplies LatestListImplRuntimeDelegatable objects built from an OverridesRegistry context, a
 * version strategy V, a VersionEncoderDecoder, a ListPrivate and an EncryptedLatestLinkService.
 * The providers are held untouched until get(). There each one is asked once per call, and the
 * results go in the same order into a new instance. create wraps the constructor, and newInstance
 * builds the same object from values already in hand.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.VersionEncoderDecoder;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ListPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestListImplRuntimeDelegatable;

import javax.inject.Provider;

public final class LatestListImplRuntimeDelegatable_Factory<V extends LatestDFSVersion> implements Factory<LatestListImplRuntimeDelegatable<V>> {
  private final Provider<OverridesRegistry> contextProvider;

  /**
   * Only this provider is typed by V, while the other four have fixed types, so V ties the built
   * object to the strategy's version type alone.
   */
  private final Provider<V> strategyProvider;

  private final Provider<VersionEncoderDecoder> encoderProvider;

  private final Provider<ListPrivate> listPrivateProvider;

  /**
   * The field name differs from its type, EncryptedLatestLinkService, but only its position as the
   * last constructor argument matters.
   */
  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  public LatestListImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<V> strategyProvider, Provider<VersionEncoderDecoder> encoderProvider,
      Provider<ListPrivate> listPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    // Nothing is resolved at construction, so creating this factory triggers no dependency lookup.
    this.contextProvider = contextProvider;
    this.strategyProvider = strategyProvider;
    this.encoderProvider = encoderProvider;
    this.listPrivateProvider = listPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  /**
   * Returns a new instance on every call, with no caching. The five providers are queried left to
   * right, context first.
   */
  @Override
  public LatestListImplRuntimeDelegatable<V> get() {
    return new LatestListImplRuntimeDelegatable<>(contextProvider.get(), strategyProvider.get(), encoderProvider.get(), listPrivateProvider.get(), latestVersionLinkLocatorProvider.get());
  }

  public static <V extends LatestDFSVersion> LatestListImplRuntimeDelegatable_Factory<V> create(
      Provider<OverridesRegistry> contextProvider, Provider<V> strategyProvider,
      Provider<VersionEncoderDecoder> encoderProvider, Provider<ListPrivate> listPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestListImplRuntimeDelegatable_Factory<V>(contextProvider, strategyProvider, encoderProvider, listPrivateProvider, latestVersionLinkLocatorProvider);
  }

  /**
   * Uses the same argument order as get(), but takes resolved objects instead of providers.
   */
  public static <V extends LatestDFSVersion> LatestListImplRuntimeDelegatable<V> newInstance(
      OverridesRegistry context, V strategy, VersionEncoderDecoder encoder,
      ListPrivate listPrivate, EncryptedLatestLinkService latestVersionLinkLocator) {
    return new LatestListImplRuntimeDelegatable<>(context, strategy, encoder, listPrivate, latestVersionLinkLocator);
  }
}

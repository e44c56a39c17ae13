/*
 * Supplies LatestReadImplRuntimeDelegatable objects for a version strategy V from an
 * OverridesRegistry, the strategy, a ReadFromPrivate and an EncryptedLatestLinkService. Unlike the
 * list factories it takes no encoder, so the read object receives exactly these four values in
 * this order. get() queries each provider once per call and builds a new instance. create wraps
 * the providers into a factory, and newInstance builds from values already resolved.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestReadImplRuntimeDelegatable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LatestReadImplRuntimeDelegatable_Factory<V extends LatestDFSVersion> implements Factory<LatestReadImplRuntimeDelegatable<V>> {
  private final Provider<OverridesRegistry> contextProvider;

  // Named versionStrategyProvider here, while the list and private-space factories use
  // strategyProvider; the provided type is the same bounded V in all of them.
  private final Provider<V> versionStrategyProvider;

  private final Provider<ReadFromPrivate> readFromPrivateProvider;

  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  public LatestReadImplRuntimeDelegatable_Factory(Provider<OverridesRegistry> contextProvider,
      Provider<V> versionStrategyProvider, Provider<ReadFromPrivate> readFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    this.contextProvider = contextProvider;
    this.versionStrategyProvider = versionStrategyProvider;
    this.readFromPrivateProvider = readFromPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  @Override
  public LatestReadImplRuntimeDelegatable<V> get() {
    // This class caches nothing: three get() calls produce three objects and twelve provider
    // lookups, four per call.
    return new LatestReadImplRuntimeDelegatable<V>(contextProvider.get(), versionStrategyProvider.get(), readFromPrivateProvider.get(), latestVersionLinkLocatorProvider.get());
  }

  public static <V extends LatestDFSVersion> LatestReadImplRuntimeDelegatable_Factory<V> create(
      Provider<OverridesRegistry> contextProvider, Provider<V> versionStrategyProvider,
      Provider<ReadFromPrivate> readFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestReadImplRuntimeDelegatable_Factory<V>(contextProvider, versionStrategyProvider, readFromPrivateProvider, latestVersionLinkLocatorProvider);
  }

  public static <V extends LatestDFSVersion> LatestReadImplRuntimeDelegatable<V> newInstance(
      OverridesRegistry context, V versionStrategy, ReadFromPrivate readFromPrivate,
      EncryptedLatestLinkService latestVersionLinkLocator) {
    return new LatestReadImplRuntimeDelegatable<V>(context, versionStrategy, readFromPrivate, latestVersionLinkLocator);
  }
}

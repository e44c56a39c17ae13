/*
 * Supplies LatestRemoveImpl objects through Dagger's Factory interface from three providers: a
 * version strategy V, a RemoveFromPrivate action and an EncryptedLatestLinkService. It follows the
 * same pattern as the delegatable factory but takes no OverridesRegistry. The providers are stored
 * as given and resolved only inside get, which hands their values to newInstance.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestRemoveImpl;

import javax.inject.Provider;

public final class LatestRemoveImpl_Factory<V extends LatestDFSVersion> implements Factory<LatestRemoveImpl<V>> {
  /**
   * Each provider is kept lazy; its value is requested only when get is called.
   */
  private final Provider<V> versionStrategyProvider;

  private final Provider<RemoveFromPrivate> removeFromPrivateProvider;

  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  public LatestRemoveImpl_Factory(Provider<V> versionStrategyProvider,
      Provider<RemoveFromPrivate> removeFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    this.versionStrategyProvider = versionStrategyProvider;
    this.removeFromPrivateProvider = removeFromPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  @Override
  public LatestRemoveImpl<V> get() {
    // One call to get asks each of the three providers exactly once and builds a new
    // LatestRemoveImpl; whether the dependencies are shared or per-call is decided by the
    // providers.
    return newInstance(versionStrategyProvider.get(), removeFromPrivateProvider.get(), latestVersionLinkLocatorProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, with V bound for the lifetime of the
   * returned factory.
   */
  public static <V extends LatestDFSVersion> LatestRemoveImpl_Factory<V> create(
      Provider<V> versionStrategyProvider, Provider<RemoveFromPrivate> removeFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestRemoveImpl_Factory<V>(versionStrategyProvider, removeFromPrivateProvider, latestVersionLinkLocatorProvider);
  }

  public static <V extends LatestDFSVersion> LatestRemoveImpl<V> newInstance(V versionStrategy,
      RemoveFromPrivate removeFromPrivate, EncryptedLatestLinkService latestVersionLinkLocator) {
    // Passes the three values straight to the constructor in the order received.
    return new LatestRemoveImpl<V>(versionStrategy, removeFromPrivate, latestVersionLinkLocator);
  }
}

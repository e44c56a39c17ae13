/*
 * Builds LatestRemoveImplRuntimeDelegatable objects from an OverridesRegistry, a version strategy
 * V, a RemoveFromPrivate remover and an EncryptedLatestLinkService. The four providers are stored
 * by the constructor or by create and resolved only in get(), which creates a new target on each
 * call. newInstance builds the same object from values already in hand, in the same argument
 * order. Its shape mirrors the read factory, with RemoveFromPrivate in place of ReadFromPrivate.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.RemoveFromPrivate;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestRemoveImplRuntimeDelegatable;

import javax.inject.Provider;

public final class LatestRemoveImplRuntimeDelegatable_Factory<V extends LatestDFSVersion>
    implements Factory<LatestRemoveImplRuntimeDelegatable<V>> {
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<V> versionStrategyProvider;

  private final Provider<RemoveFromPrivate> removeFromPrivateProvider;

  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  public LatestRemoveImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider,
      Provider<V> versionStrategyProvider,
      Provider<RemoveFromPrivate> removeFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    this.contextProvider = contextProvider;
    this.versionStrategyProvider = versionStrategyProvider;
    this.removeFromPrivateProvider = removeFromPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  @Override
  public LatestRemoveImplRuntimeDelegatable<V> get() {
    // Every call resolves the providers again in the order registry, strategy, remover, link
    // service; if one throws, no target is built.
    return new LatestRemoveImplRuntimeDelegatable<V>(
        contextProvider.get(),
        versionStrategyProvider.get(),
        removeFromPrivateProvider.get(),
        latestVersionLinkLocatorProvider.get());
  }

  /**
   * V is inferred from the strategy provider; no provider is invoked here.
   */
  public static <V extends LatestDFSVersion> LatestRemoveImplRuntimeDelegatable_Factory<V> create(
      Provider<OverridesRegistry> contextProvider,
      Provider<V> versionStrategyProvider,
      Provider<RemoveFromPrivate> removeFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestRemoveImplRuntimeDelegatable_Factory<V>(
        contextProvider,
        versionStrategyProvider,
        removeFromPrivateProvider,
        latestVersionLinkLocatorProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the four dependencies.
   */
  public static <V extends LatestDFSVersion> LatestRemoveImplRuntimeDelegatable<V> newInstance(
      OverridesRegistry context,
      V versionStrategy,
      RemoveFromPrivate removeFromPrivate,
      EncryptedLatestLinkService latestVersionLinkLocator) {
    return new LatestRemoveImplRuntimeDelegatable<V>(
        context, versionStrategy, removeFromPrivate, latestVersionLinkLocator);
  }
}

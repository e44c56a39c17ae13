/*
 * Supplies LatestReadImpl objects from three providers: a version strategy V, a ReadFromPrivate
 * reader and an EncryptedLatestLinkService. It matches the read runtime-delegatable factory
 * without the OverridesRegistry argument. get() resolves all three providers and constructs a new
 * instance on each call; newInstance does the same from plain values.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.metainfo.version.impl.version.latest.actions;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.version.EncryptedLatestLinkService;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.privatestore.api.actions.ReadFromPrivate;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.actions.LatestReadImpl;

import javax.inject.Provider;

public final class LatestReadImpl_Factory<V extends LatestDFSVersion>
    implements Factory<LatestReadImpl<V>> {
  private final Provider<V> versionStrategyProvider;

  private final Provider<ReadFromPrivate> readFromPrivateProvider;

  private final Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public LatestReadImpl_Factory(
      Provider<V> versionStrategyProvider,
      Provider<ReadFromPrivate> readFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    this.versionStrategyProvider = versionStrategyProvider;
    this.readFromPrivateProvider = readFromPrivateProvider;
    this.latestVersionLinkLocatorProvider = latestVersionLinkLocatorProvider;
  }

  @Override
  public LatestReadImpl<V> get() {
    return new LatestReadImpl<V>(
        versionStrategyProvider.get(),
        readFromPrivateProvider.get(),
        latestVersionLinkLocatorProvider.get());
  }

  public static <V extends LatestDFSVersion> LatestReadImpl_Factory<V> create(
      Provider<V> versionStrategyProvider,
      Provider<ReadFromPrivate> readFromPrivateProvider,
      Provider<EncryptedLatestLinkService> latestVersionLinkLocatorProvider) {
    return new LatestReadImpl_Factory<V>(
        versionStrategyProvider, readFromPrivateProvider, latestVersionLinkLocatorProvider);
  }

  /**
   * Arguments go in the order strategy, reader, link service, as in get().
   */
  public static <V extends LatestDFSVersion> LatestReadImpl<V> newInstance(
      V versionStrategy,
      ReadFromPrivate readFromPrivate,
      EncryptedLatestLinkService latestVersionLinkLocator) {
    return new LatestReadImpl<V>(versionStrategy, readFromPrivate, latestVersionLinkLocator);
  }
}

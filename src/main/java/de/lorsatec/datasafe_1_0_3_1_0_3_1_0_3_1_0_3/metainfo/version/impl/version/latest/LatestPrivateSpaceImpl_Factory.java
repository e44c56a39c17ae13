/*
 * Supplies LatestPrivateSpaceImpl objects for a version strategy V from five providers: the
 * strategy and list, read, remove and write services that share that V. It mirrors the
 * runtime-delegatable factory beside it but takes no OverridesRegistry, so the built object
 * receives only the strategy and the four services. Each get() call queries every provider once,
 * in declaration order, and builds a new instance. newInstance builds one directly from objects
 * that are already resolved.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedList;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRead;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRemove;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedWrite;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.LatestPrivateSpaceImpl;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LatestPrivateSpaceImpl_Factory<V extends LatestDFSVersion> implements Factory<LatestPrivateSpaceImpl<V>> {
  private final Provider<V> strategyProvider;

  private final Provider<VersionedList<V>> listServiceProvider;

  private final Provider<VersionedRead<V>> readServiceProvider;

  private final Provider<VersionedRemove<V>> removeServiceProvider;

  private final Provider<VersionedWrite<V>> writeServiceProvider;

  // No argument is checked for null; a null provider goes unnoticed until get() dereferences it
  // and throws NullPointerException.
  public LatestPrivateSpaceImpl_Factory(Provider<V> strategyProvider,
      Provider<VersionedList<V>> listServiceProvider,
      Provider<VersionedRead<V>> readServiceProvider,
      Provider<VersionedRemove<V>> removeServiceProvider,
      Provider<VersionedWrite<V>> writeServiceProvider) {
    this.strategyProvider = strategyProvider;
    this.listServiceProvider = listServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.removeServiceProvider = removeServiceProvider;
    this.writeServiceProvider = writeServiceProvider;
  }

  @Override
  public LatestPrivateSpaceImpl<V> get() {
    // Calling get() twice gives two separate instances and two calls on each provider, so any
    // sharing of services depends on those providers, not on this factory.
    return new LatestPrivateSpaceImpl<V>(strategyProvider.get(), listServiceProvider.get(), readServiceProvider.get(), removeServiceProvider.get(), writeServiceProvider.get());
  }

  public static <V extends LatestDFSVersion> LatestPrivateSpaceImpl_Factory<V> create(
      Provider<V> strategyProvider, Provider<VersionedList<V>> listServiceProvider,
      Provider<VersionedRead<V>> readServiceProvider,
      Provider<VersionedRemove<V>> removeServiceProvider,
      Provider<VersionedWrite<V>> writeServiceProvider) {
    return new LatestPrivateSpaceImpl_Factory<V>(strategyProvider, listServiceProvider, readServiceProvider, removeServiceProvider, writeServiceProvider);
  }

  public static <V extends LatestDFSVersion> LatestPrivateSpaceImpl<V> newInstance(V strategy,
      VersionedList<V> listService, VersionedRead<V> readService, VersionedRemove<V> removeService,
      VersionedWrite<V> writeService) {
    return new LatestPrivateSpaceImpl<V>(strategy, listService, readService, removeService, writeService);
  }
}

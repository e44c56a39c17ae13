/*
 * Builds LatestPrivateSpaceImplRuntimeDelegatable objects for a Dagger graph from six providers:
 * an OverridesRegistry context, a version strategy of type V, and list, read, remove and write
 * services all typed by that same V. The constructor and create only store the providers, and
 * nothing is resolved until get(). get() asks each provider once, in parameter order, and passes
 * the results to a new instance. newInstance skips the providers and takes objects the caller
 * already holds.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3_1_0_3.metainfo.version.impl.version.latest;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedList;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRead;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedRemove;
import de.lorsatec.datasafe_1_0_3.metainfo.version.api.actions.VersionedWrite;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types.LatestDFSVersion;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.latest.LatestPrivateSpaceImplRuntimeDelegatable;

import javax.inject.Provider;

public final class LatestPrivateSpaceImplRuntimeDelegatable_Factory<V extends LatestDFSVersion> implements Factory<LatestPrivateSpaceImplRuntimeDelegatable<V>> {
  /**
   * Held as a provider rather than a value, so the registry is fetched at each get() call and not
   * when the factory is built.
   */
  private final Provider<OverridesRegistry> contextProvider;

  private final Provider<V> strategyProvider;

  private final Provider<VersionedList<V>> listServiceProvider;

  private final Provider<VersionedRead<V>> readServiceProvider;

  private final Provider<VersionedRemove<V>> removeServiceProvider;

  private final Provider<VersionedWrite<V>> writeServiceProvider;

  public LatestPrivateSpaceImplRuntimeDelegatable_Factory(
      Provider<OverridesRegistry> contextProvider, Provider<V> strategyProvider,
      Provider<VersionedList<V>> listServiceProvider,
      Provider<VersionedRead<V>> readServiceProvider,
      Provider<VersionedRemove<V>> removeServiceProvider,
      Provider<VersionedWrite<V>> writeServiceProvider) {
    // Assignments only, with no null checks or provider calls, so a null provider shows up as a
    // NullPointerException at the first get().
    this.contextProvider = contextProvider;
    this.strategyProvider = strategyProvider;
    this.listServiceProvider = listServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.removeServiceProvider = removeServiceProvider;
    this.writeServiceProvider = writeServiceProvider;
  }

  /**
   * Every call constructs a fresh object, because this factory keeps no instance. Java evaluates
   * arguments left to right, so the providers are queried from context through to write service,
   * matching the target constructor's positional parameters.
   */
  @Override
  public LatestPrivateSpaceImplRuntimeDelegatable<V> get() {
    return new LatestPrivateSpaceImplRuntimeDelegatable<>(contextProvider.get(), strategyProvider.get(), listServiceProvider.get(), readServiceProvider.get(), removeServiceProvider.get(), writeServiceProvider.get());
  }

  /**
   * Equivalent to the public constructor, with V fixed here and shared by the strategy and all
   * four V-typed service providers.
   */
  public static <V extends LatestDFSVersion> LatestPrivateSpaceImplRuntimeDelegatable_Factory<V> create(
      Provider<OverridesRegistry> contextProvider, Provider<V> strategyProvider,
      Provider<VersionedList<V>> listServiceProvider,
      Provider<VersionedRead<V>> readServiceProvider,
      Provider<VersionedRemove<V>> removeServiceProvider,
      Provider<VersionedWrite<V>> writeServiceProvider) {
    return new LatestPrivateSpaceImplRuntimeDelegatable_Factory<V>(contextProvider, strategyProvider, listServiceProvider, readServiceProvider, removeServiceProvider, writeServiceProvider);
  }

  /**
   * Builds the target directly from resolved dependencies, in the same argument order as get().
   */
  public static <V extends LatestDFSVersion> LatestPrivateSpaceImplRuntimeDelegatable<V> newInstance(
      OverridesRegistry context, V strategy, VersionedList<V> listService,
      VersionedRead<V> readService, VersionedRemove<V> removeService,
      VersionedWrite<V> writeService) {
    return new LatestPrivateSpaceImplRuntimeDelegatable<>(context, strategy, listService, readService, removeService, writeService);
  }
}

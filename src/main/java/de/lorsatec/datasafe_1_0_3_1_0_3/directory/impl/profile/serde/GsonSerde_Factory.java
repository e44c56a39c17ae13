/*
 * Supplies GsonSerde objects for injection. Each get() call fetches the PublicKeySerde from its
 * provider, so every call builds a new GsonSerde and, with it, a newly configured Gson.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.serde;

import dagger.internal.Factory;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde.GsonSerde;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonSerde_Factory implements Factory<GsonSerde> {
  private final Provider<PublicKeySerde> pubSerdeProvider;

  public GsonSerde_Factory(Provider<PublicKeySerde> pubSerdeProvider) {
    this.pubSerdeProvider = pubSerdeProvider;
  }

  @Override
  public GsonSerde get() {
    return newInstance(pubSerdeProvider.get());
  }

  public static GsonSerde_Factory create(Provider<PublicKeySerde> pubSerdeProvider) {
    return new GsonSerde_Factory(pubSerdeProvider);
  }

  // Builds the serde straight from a ready PublicKeySerde, without a provider.
  public static GsonSerde newInstance(PublicKeySerde pubSerde) {
    return new GsonSerde(pubSerde);
  }
}

/*
 * Wraps a Gson instance configured so that resources and public keys round-trip through JSON as
 * plain strings. Public and private resources are written as the ASCII form of their location URI
 * and read back as base resource objects. Public keys of any implementation class are encoded and
 * decoded by the injected PublicKeySerde. Lombok's @Delegate forwards Gson's public methods, such
 * as toJson and fromJson, to the wrapped instance, so callers use this object as they would a
 * Gson.
 */
package de.lorsatec.datasafe_1_0_3_1_0_3.directory.impl.profile.serde;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.types.api.context.annotations.RuntimeDelegate;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PublicResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.net.URI;
import java.security.PublicKey;

import javax.inject.Inject;

import lombok.experimental.Delegate;

/**
 * Configure GSON to support JDK security API classes.
 */
@RuntimeDelegate
public class GsonSerde {

    @Delegate
    private final Gson gson;

    @Inject
    public GsonSerde(PublicKeySerde pubSerde) {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Deserializing type adapters
        gsonBuilder.registerTypeAdapter(PublicResource.class,
                (JsonDeserializer<PublicResource>) (elem, type, ctx) -> new BasePublicResource(new Uri(URI.create(elem.getAsString()))));
        // A hierarchy adapter matches every PublicKey subtype, which is needed because concrete
        // key classes differ from the declared interface. The resource adapters, by contrast,
        // match only values declared exactly as PublicResource or PrivateResource.
        gsonBuilder.registerTypeHierarchyAdapter(PublicKey.class,
                (JsonDeserializer<PublicKey>) (elem, type, ctx) -> pubSerde.readPubKey(elem.getAsString()));

        gsonBuilder.registerTypeAdapter(PrivateResource.class,
                (JsonDeserializer<PrivateResource>) (elem, type, ctx) -> new BasePrivateResource(new Uri(URI.create(elem.getAsString()))));

        // Serializing type adapters
        gsonBuilder.registerTypeAdapter(PublicResource.class,
                (JsonSerializer<PublicResource>) (elem, type, ctx) -> new JsonPrimitive(elem.location().toASCIIString()));
        // Gson keeps a serializer and a deserializer registered for the same type as separate
        // factories, and each passes the direction it lacks on to the other, so both directions
        // apply.
        gsonBuilder.registerTypeAdapter(PrivateResource.class,
                (JsonSerializer<PrivateResource>) (elem, type, ctx) -> new JsonPrimitive(elem.location().toASCIIString()));

        gsonBuilder.registerTypeHierarchyAdapter(PublicKey.class,
                (JsonSerializer<PublicKey>) (elem, type, ctx) -> new JsonPrimitive(pubSerde.writePubKey(elem)));

        // Maps with non-primitive keys are written as arrays of key-value pairs instead of using
        // the key's toString.
        gson = gsonBuilder.enableComplexMapKeySerialization()
                .create();
    }

}

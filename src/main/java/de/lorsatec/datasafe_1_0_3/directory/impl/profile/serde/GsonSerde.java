/*
 * Holds a Gson instance configured so that resources travel as URI strings and public keys as
 * strings produced by the injected PublicKeySerde. Serialization and deserialization adapters are
 * registered separately for each type, and the finished Gson is exposed through Lombok delegation,
 * so callers use this object as if it were a Gson.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde;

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
 * Contains serialization routines for Files ({@link PublicResource}), {@link PublicKey}, {@link
 * PrivateResource}
 */
@RuntimeDelegate
public class GsonSerde {

    /**
     * Lombok generates forwarding methods for Gson's public methods, such as toJson and fromJson,
     * so callers never reach the field directly.
     */
    @Delegate
    private final Gson gson;

    @Inject
    public GsonSerde(PublicKeySerde pubSerde) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Expects a JSON string; URI.create throws IllegalArgumentException for a malformed URI,
        // and getAsString fails if the element is not a primitive or single-element array.
        gsonBuilder.registerTypeAdapter(PublicResource.class,
                (JsonDeserializer<PublicResource>) (elem, type, ctx) ->
                        new BasePublicResource(new Uri(URI.create(elem.getAsString()))));
        // Key text is parsed entirely by PublicKeySerde, so its format must match writePubKey
        // below for a round trip to work.
        gsonBuilder.registerTypeHierarchyAdapter(PublicKey.class,
                (JsonDeserializer<PublicKey>) (elem, type, ctx) -> pubSerde.readPubKey(elem.getAsString()));
        gsonBuilder.registerTypeAdapter(PrivateResource.class,
                (JsonDeserializer<PrivateResource>) (elem, type, ctx) ->
                        new BasePrivateResource(new Uri(URI.create(elem.getAsString()))));

        // A serializer for a type already given a deserializer does not replace it; Gson keeps one
        // adapter per direction.
        gsonBuilder.registerTypeAdapter(PublicResource.class,
                (JsonSerializer<PublicResource>) (elem, type, ctx) ->
                        new JsonPrimitive(elem.location().toASCIIString()));
        gsonBuilder.registerTypeAdapter(PrivateResource.class,
                (JsonSerializer<PrivateResource>) (elem, type, ctx) ->
                        new JsonPrimitive(elem.location().toASCIIString()));
        gsonBuilder.registerTypeHierarchyAdapter(PublicKey.class,
                (JsonSerializer<PublicKey>) (elem, type, ctx) ->
                        new JsonPrimitive(pubSerde.writePubKey(elem)));
        // With complex map key serialization, map keys such as PublicResource go through the
        // registered adapters, so a key is written as its URI string rather than its toString
        // output.
        this.gson = gsonBuilder.enableComplexMapKeySerialization().create();
    }
}

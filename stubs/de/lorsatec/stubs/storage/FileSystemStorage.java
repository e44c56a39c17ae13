/*
 * Stand-in for the storage that a caller of the library hands in: a small file-system storage that
 * keeps every resource as a file under the folder its location names (file: URIs). It does real
 * reads, writes, lists and removes; it is used by the README example and the tests.
 */
package de.lorsatec.stubs.storage;

import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageCheckService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageListService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageReadService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageRemoveService;
import de.lorsatec.datasafe_1_0_3.storage.api.actions.StorageWriteService;
import de.lorsatec.datasafe_1_0_3.types.api.resource.AbsoluteLocation;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.PrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import lombok.SneakyThrows;

public class FileSystemStorage implements StorageCheckService, StorageListService, StorageReadService,
        StorageRemoveService, StorageWriteService {

    @Override
    public boolean objectExists(AbsoluteLocation<?> location) {
        return Files.exists(pathOf(location.location()));
    }

    @Override
    @SneakyThrows
    public Stream<AbsoluteLocation<PrivateResource>> list(AbsoluteLocation<?> location) {
        Uri dir = location.location().asDir();
        Path root = pathOf(dir);
        if (!Files.isDirectory(root)) {
            return Stream.empty();
        }
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(Files::isRegularFile)
                    .map(file -> new AbsoluteLocation<PrivateResource>(new BasePrivateResource(
                            dir, relative(root, file), new Uri(URI.create("")))))
                    .toList()
                    .stream();
        }
    }

    @Override
    @SneakyThrows
    public InputStream read(AbsoluteLocation<?> location) {
        return Files.newInputStream(pathOf(location.location()));
    }

    @Override
    @SneakyThrows
    public void remove(AbsoluteLocation<?> location) {
        Path path = pathOf(location.location());
        if (!Files.exists(path)) {
            return;
        }
        try (Stream<Path> all = Files.walk(path)) {
            for (Path each : all.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(each);
            }
        }
    }

    @Override
    @SneakyThrows
    public OutputStream write(AbsoluteLocation<?> location) {
        Path path = pathOf(location.location());
        Files.createDirectories(path.getParent());
        return Files.newOutputStream(path);
    }

    private static Path pathOf(Uri uri) {
        return Paths.get(uri.asURI().getPath());
    }

    @SneakyThrows
    private static Uri relative(Path root, Path file) {
        return new Uri(new URI(null, null, root.relativize(file).toString().replace('\\', '/'), null));
    }
}

package com.belbevik.stub;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Backend stand-in, app update: the latest version (data "app_version") with the url of its
 * package, and the package itself, a small zip that names its version.
 */
class UpdateRoutes {

    static void register(Backend b) {
        b.route("/v1/app/version", r -> {
            JsonObject latest = b.data.getAsJsonObject("app_version").deepCopy();
            latest.addProperty("url", "http://" + r.header("Host") + "/app/apk?version=" + latest.get("version").getAsString());
            return Backend.ok(latest);
        });
        b.route("/app/apk", r -> {
            String version = r.param("version");
            if (!b.data.getAsJsonObject("app_version").get("version").getAsString().equals(version)) {
                return Backend.fail("no package for version " + version);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version"));
                zip.write(version.getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        });
    }
}

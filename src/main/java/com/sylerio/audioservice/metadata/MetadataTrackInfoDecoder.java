package com.sylerio.audioservice.metadata;

import android.util.Base64;

import com.global.guacamole.data.playback.MetadataTrackDTO;
import com.global.guacamole.types.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Decodes the tracks named in a live stream's metadata. The ICY StreamUrl field carries them as
 * Base64 MessagePack: an array of maps {"id": track id, "status": "HAPPENING" | "COMMITTED"}.
 * Anything else decodes to no tracks.
 */
public class MetadataTrackInfoDecoder {
    private static final Logger LOG = Logger.FACTORY.create(MetadataTrackInfoDecoder.class);

    @Inject
    public MetadataTrackInfoDecoder() {
    }

    public List<MetadataTrackDTO> decode(String metadata) {
        if (metadata.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            Object value = new MessagePackDecoder(
                    new ByteArrayInputStream(Base64.decode(metadata, Base64.DEFAULT))).read();
            List<MetadataTrackDTO> tracks = new ArrayList<>();
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item instanceof Map) {
                        Map<?, ?> map = (Map<?, ?>) item;
                        tracks.add(new MetadataTrackDTO(String.valueOf(map.get("id")),
                                MetadataTrackDTO.MetadataTrackStatus.valueOf(String.valueOf(map.get("status")))));
                    }
                }
            }
            return tracks;
        } catch (IOException | IllegalArgumentException e) {
            LOG.w("Undecodable stream metadata: " + metadata, e);
            return Collections.emptyList();
        }
    }
}

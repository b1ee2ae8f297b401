/*
 * An immutable Gson payload whose short JSON keys map to readable fields. Lombok adds getters, a
 * builder and a package-private all-arguments constructor, while @NonFinal leaves the class open
 * to subclassing.
 */
package com.global.guacamole.data.myradio.types;

import com.global.guacamole.data.myradio.response.MyRadioPlaylistDTO;
import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class MyRadioDataDTO {
    @SerializedName("res")
    MyRadioPlaylistDTO playlist;
    private final String pd = "";
    @SerializedName("act")
    MyRadioEventType eventType;
    /**
     * Lombok's constructor and builder leave out final fields that already have an initialiser, so
     * this value cannot be set through them.
     */
    @SerializedName("tmv")
    private final int videoPlayTimeMs = 0;
    @SerializedName("tma")
    int audioPlayTimeMs;
    @SerializedName("sid")
    int stationId;
    @SerializedName("pid")
    int playlistId;
    @SerializedName("tid")
    String trackId;
    @SerializedName("plid")
    int id;

}

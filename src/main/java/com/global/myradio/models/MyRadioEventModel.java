/*
 * Turns listener actions on a MyRadio track into event reports queued on the message model. Each
 * report is built from the track's station, playlist and ids, plus a play time. Completion is
 * reported by brand and converted to an id, while skips and thumbs are reported by MyRadioId.
 */
package com.global.myradio.models;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.myradio.types.MyRadioDataDTO;
import com.global.guacamole.data.myradio.types.MyRadioEventType;
import com.global.guacamole.data.myradio.types.MyRadioTrackDTO;
import com.global.myradio.injection.MyRadioId;

public class MyRadioEventModel {

	private MyRadioMessageModel messageModel;

	public MyRadioEventModel(
			MyRadioMessageModel messageModel) {
		this.messageModel = messageModel;
	}

	public void reportComplete(Brand brand, MyRadioTrackDTO trackDTO, int millisecondsListened) {
		enqueueEventReport(brand, MyRadioEventType.COMPLETED, trackDTO, millisecondsListened);
	}

	public void reportSkip(MyRadioId id, MyRadioTrackDTO trackDTO, int millisecondsListened) {
		enqueueEventReport(id, MyRadioEventType.SKIP, trackDTO, millisecondsListened);

	}

	void reportThumbUp(MyRadioId id, MyRadioTrackDTO trackDTO) {
		// Thumb events report the track's full duration as play time rather than the time actually
		// listened.
		enqueueEventReport(id, MyRadioEventType.THUMB_UP, trackDTO, trackDTO.getDurationMs());
	}

	void reportThumbDown(MyRadioId id, MyRadioTrackDTO trackDTO) {
		enqueueEventReport(id, MyRadioEventType.THUMB_DOWN, trackDTO, trackDTO.getDurationMs());
	}

	private void enqueueEventReport(Brand brand, MyRadioEventType eventType, MyRadioTrackDTO trackDTO, int millisecondsListened) {
		// MyRadioId.fromBrand lets the brand-based overload queue under the same kind of id as the
		// others.
		enqueueEventReport(MyRadioId.fromBrand(brand), eventType, trackDTO, millisecondsListened);
	}

	private void enqueueEventReport(MyRadioId id, MyRadioEventType eventType, MyRadioTrackDTO trackDTO, int millisecondsListened) {
		// The track id is turned into a string by concatenation with an empty string; the other
		// ids are passed through as they are.
		messageModel.enqueueEventReport(id, MyRadioDataDTO.builder()
				.eventType(eventType)
				.audioPlayTimeMs(millisecondsListened)
				.stationId(trackDTO.getStationId())
				.playlistId(trackDTO.getPlaylistId())
				.id(trackDTO.getId())
				.trackId("" + trackDTO.getTrackId())
				.build()
		);
	}
}

package com.global.myradio.models;

import com.global.guacamole.data.myradio.response.MyRadioResponseDTO;
import com.global.myradio.injection.MyRadioId;

import io.reactivex.Observable;

/** Passes on a MyRadio response, or ends the session when its code says it is no longer valid. */
public interface IMyRadioResponseValidator {
    <T extends MyRadioResponseDTO> Observable<T> validateResponse(MyRadioId id, T responseDTO);
}

package com.sylerio.guacamole.carmode.main.views;

public interface ICarModeView {

    /** A view that keeps no listeners, for a presenter with nothing attached. */
    ICarModeView EMPTY = new ICarModeView() {
        @Override
        public void addListener(CarModeViewListener listener) {
        }

        @Override
        public void removeListener(CarModeViewListener listener) {
        }
    };

    void addListener(CarModeViewListener listener);

    void removeListener(CarModeViewListener listener);
}

package com.sylerio.guacamole.view.loopviewpager;

/**
 * A pager that can move on to its next page.
 */
public interface IPagerView {

    void goToNextPage();
}

package com.sylerio.guacamole

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The host's view switchers: they switch as a device's do. Robolectric's own shadow counts the shown child apart
 * from the switcher, so a ViewSwitcher's next view is always its second child and every other text set on it stays hidden.
 */
@Implements(ViewAnimator::class)
class DeviceViewAnimator : ShadowViewGroup()

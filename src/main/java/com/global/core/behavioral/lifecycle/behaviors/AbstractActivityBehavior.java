package com.global.core.behavioral.lifecycle.behaviors;

import com.global.core.behavioral.activity.IActivityBehavior;

/**
 * Base for activity behaviours: each overrides only the hooks it needs, the rest do nothing.
 */
public abstract class AbstractActivityBehavior implements IActivityBehavior {
}

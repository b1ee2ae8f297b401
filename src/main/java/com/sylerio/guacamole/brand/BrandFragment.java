package com.sylerio.guacamole.brand;

import com.global.core.behavioral.fragment.BehaviorFragment;
import com.global.guacamole.brand.Brand;

/**
 * A fragment of one brand, given in its "brand" argument.
 */
public abstract class BrandFragment extends BehaviorFragment {

    protected Brand getBrand() {
        return (Brand) requireArguments().getSerializable("brand");
    }
}

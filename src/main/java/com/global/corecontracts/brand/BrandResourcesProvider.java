/*
 * Supplies a brand's theme id, the application id and notification icon.
 */
package com.global.corecontracts.brand;

import com.global.guacamole.brand.Brand;

public interface BrandResourcesProvider {
    int getThemeId(Brand brand);

    String getApplicationId();

    int getNotificationIcon();
}

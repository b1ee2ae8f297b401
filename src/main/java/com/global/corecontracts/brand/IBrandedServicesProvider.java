/*
 * Looks up the branded services that belong to a given brand.
 */
package com.global.corecontracts.brand;

import com.global.guacamole.brand.Brand;

public interface IBrandedServicesProvider {
    IBrandedServices getServices(Brand brand);
}

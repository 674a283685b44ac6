package com.evvador.core.listener;

/**
 * Told which package the user chose to buy (PackageAdapter's buy button).
 */
public interface BuyPackageListener {
    void onBuyPackage(int id);
}

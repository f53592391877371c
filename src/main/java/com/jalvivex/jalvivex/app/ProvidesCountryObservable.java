package com.jalvivex.jalvivex.app;

/**
 * Any Fragment / Activity that provides a observable to the Country currently being displayed
 */
public interface ProvidesCountryObservable {
  /**
   * @return Observable sending out country observables
   */
  MainActivity.CountryObservable getCountryObservable();
}

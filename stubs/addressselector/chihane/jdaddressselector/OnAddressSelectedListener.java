package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Stand-in for the result listener of JDAddressSelector (not served on Maven Central): called once
 * an address is complete, with the picked item of each level; a level with nothing to pick (the
 * provider sent an empty list) is null, as are the levels below it.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}

package chihane.jdaddressselector.model;

/**
 * Stand-in for the city model of JDAddressSelector (not served on Maven Central): one city the
 * app's AddressProvider offers, with the id used to ask for the next level and its shown name.
 */
public class City {
    public int id;
    public String name;
}

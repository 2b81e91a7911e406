package chihane.jdaddressselector.model;

/**
 * Stand-in for the county model of JDAddressSelector (not served on Maven Central): one county the
 * app's AddressProvider offers, with the id used to ask for the next level and its shown name.
 */
public class County {
    public int id;
    public String name;
}

package chihane.jdaddressselector.model;

/**
 * Stand-in for the street model of JDAddressSelector (not served on Maven Central): one street the
 * app's AddressProvider offers, with the id used to ask for the next level and its shown name.
 */
public class Street {
    public int id;
    public String name;
}

package chihane.jdaddressselector.model;

/**
 * Stand-in for the province model of JDAddressSelector (not served on Maven Central): one province the
 * app's AddressProvider offers, with the id used to ask for the next level and its shown name.
 */
public class Province {
    public int id;
    public String name;
}

/*
 * Empty class whose name makes package Main code fully qualify org.bukkit.Bukkit.
 */
package Main;

public class Bukkit {

}

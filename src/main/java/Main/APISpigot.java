/*
 * Declares an empty class in package Main with no members.
 */
package Main;

public class APISpigot {

}

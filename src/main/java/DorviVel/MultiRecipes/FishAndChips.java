/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package DorviVel.MultiRecipes;

public class FishAndChips
{
}

/*
 * Creates a NamedItem from a name through a single static factory method.
 */
package factory;

public abstract class EntityFactory {
   public static final NamedItem create(String name) {
      return new NamedItem(name);
   }
}

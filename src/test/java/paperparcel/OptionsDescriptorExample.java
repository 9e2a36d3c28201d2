/*
 * Builds three option descriptors and prints each one with its hash code. Two of them have
 * identical values, and the third differs only in allowSerializable. The program then prints
 * whether equality holds between them. Finally it shows that a null list argument is refused at
 * construction.
 */
package paperparcel;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.lang.model.element.Modifier;

/** Builds descriptors of the processor's options and compares them. */
public class OptionsDescriptorExample {

  public static void main(String[] args) {
    ImmutableList<Set<Modifier>> modifiers = ImmutableList.of(ImmutableSet.of(Modifier.TRANSIENT));
    ImmutableList<String> expose = ImmutableList.of("com.example.Expose");
    OptionsDescriptor first = new AutoValue_OptionsDescriptor(
        null, modifiers, ImmutableList.of(), expose, true, ImmutableList.of(), false);
    OptionsDescriptor second = new AutoValue_OptionsDescriptor(
        null, modifiers, ImmutableList.of(), expose, true, ImmutableList.of(), false);
    // This differs from first only in the last argument, so the second equality printed below is
    // false.
    OptionsDescriptor serializable = new AutoValue_OptionsDescriptor(
        null, modifiers, ImmutableList.of(), expose, true, ImmutableList.of(), true);
    for (OptionsDescriptor descriptor : ImmutableList.of(first, second, serializable)) {
      System.out.println(descriptor + " hashCode=" + descriptor.hashCode());
    }
    // first and second share the same list instances, and the test also shows equal contents
    // compare equal.
    System.out.println("first equals second: " + first.equals(second));
    System.out.println("first equals serializable: " + first.equals(serializable));
    try {
      // A null excludeAnnotationNames list throws NullPointerException, and the printed message
      // names that property, as the test expects.
      new AutoValue_OptionsDescriptor(null, modifiers, null, expose, true, ImmutableList.of(), false);
    } catch (NullPointerException e) {
      System.out.println("refused: " + e.getMessage());
    }
  }

}

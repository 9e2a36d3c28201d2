/*
 * Checks the generated value class behind OptionsDescriptor. toString must list all seven
 * properties in declaration order. equals and hashCode must depend on every property, comparing
 * list contents rather than identity. Each null list argument must be refused with a message
 * naming it. A compilation rule supplies a real AnnotationMirror so the nullable mirror property
 * can hold a value.
 */
package paperparcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.testing.compile.CompilationRule;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Modifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class OptionsDescriptorTest {

  /**
   * This runs each test inside javac so that its Elements utility is available; documented()
   * depends on it and works only while a test runs.
   */
  @Rule public final CompilationRule compilation = new CompilationRule();

  private static final ImmutableList<Set<Modifier>> MODIFIERS =
      ImmutableList.of(ImmutableSet.of(Modifier.STATIC));
  private static final ImmutableList<String> EXCLUDE = ImmutableList.of("a.Exclude");
  private static final ImmutableList<String> EXPOSE = ImmutableList.of("a.Expose");
  private static final ImmutableList<String> REFLECT = ImmutableList.of("a.Reflect");

  private AnnotationMirror documented() {
    return compilation.getElements().getTypeElement("java.lang.annotation.Documented")
        .getAnnotationMirrors().get(0);
  }

  @Test
  public void toStringShowsAllSevenValues() {
    // The nested list prints with two sets of brackets, and Modifier.STATIC prints as its
    // lowercase keyword, giving [[static]].
    assertEquals("OptionsDescriptor{mirror=@java.lang.annotation.Documented, "
            + "excludeModifiers=[[static]], excludeAnnotationNames=[a.Exclude], "
            + "exposeAnnotationNames=[a.Expose], excludeNonExposedFields=true, "
            + "reflectAnnotations=[a.Reflect], allowSerializable=false}",
        new AutoValue_OptionsDescriptor(documented(), MODIFIERS, EXCLUDE, EXPOSE, true, REFLECT,
            false).toString());
  }

  @Test
  public void equalityAndHashCodeCoverAllSevenValues() {
    AnnotationMirror mirror = documented();
    OptionsDescriptor a =
        new AutoValue_OptionsDescriptor(mirror, MODIFIERS, EXCLUDE, EXPOSE, true, REFLECT, true);
    // Fresh lists equal in content to MODIFIERS and EXCLUDE show that equality compares contents,
    // not references.
    OptionsDescriptor b = new AutoValue_OptionsDescriptor(mirror,
        ImmutableList.of(ImmutableSet.of(Modifier.STATIC)),
        ImmutableList.of("a.Exclude"), EXPOSE, true, REFLECT, true);
    assertEquals(a, b);
    assertEquals(b, a);
    assertEquals(a.hashCode(), b.hashCode());
    // The two equal descriptors collapse to one set entry, which needs hashCode and equals to
    // agree.
    assertEquals(1, new HashSet<>(List.of(a, b)).size());

    ImmutableList<String> other = ImmutableList.of("a.Other");
    // Each entry changes exactly one of the seven properties of a, in declaration order. The first
    // one swaps the mirror for null, so comparing a null mirror must not throw.
    List<OptionsDescriptor> changed = List.of(
        new AutoValue_OptionsDescriptor(null, MODIFIERS, EXCLUDE, EXPOSE, true, REFLECT, true),
        new AutoValue_OptionsDescriptor(mirror, ImmutableList.of(), EXCLUDE, EXPOSE, true, REFLECT,
            true),
        new AutoValue_OptionsDescriptor(mirror, MODIFIERS, other, EXPOSE, true, REFLECT, true),
        new AutoValue_OptionsDescriptor(mirror, MODIFIERS, EXCLUDE, other, true, REFLECT, true),
        new AutoValue_OptionsDescriptor(mirror, MODIFIERS, EXCLUDE, EXPOSE, false, REFLECT, true),
        new AutoValue_OptionsDescriptor(mirror, MODIFIERS, EXCLUDE, EXPOSE, true, other, true),
        new AutoValue_OptionsDescriptor(mirror, MODIFIERS, EXCLUDE, EXPOSE, true, REFLECT, false));
    for (OptionsDescriptor c : changed) {
      // Both directions are checked because equals must be symmetric, including when the
      // null-mirror descriptor is the receiver.
      assertNotEquals(a, c);
      assertNotEquals(c, a);
    }
  }

  @Test
  public void eachNullListIsRefusedByName() {
    // Only the four list properties are checked here; mirror is nullable and the two booleans are
    // primitives.
    assertRefused("excludeModifiers",
        () -> new AutoValue_OptionsDescriptor(null, null, EXCLUDE, EXPOSE, true, REFLECT, true));
    assertRefused("excludeAnnotationNames",
        () -> new AutoValue_OptionsDescriptor(null, MODIFIERS, null, EXPOSE, true, REFLECT, true));
    assertRefused("exposeAnnotationNames",
        () -> new AutoValue_OptionsDescriptor(null, MODIFIERS, EXCLUDE, null, true, REFLECT, true));
    assertRefused("reflectAnnotations",
        () -> new AutoValue_OptionsDescriptor(null, MODIFIERS, EXCLUDE, EXPOSE, true, null, true));
  }

  private static void assertRefused(String name, ThrowingRunnable construct) {
    // assertThrows returns the caught exception, so the message must be exactly "Null " plus the
    // name, for example "Null reflectAnnotations".
    assertEquals("Null " + name, assertThrows(NullPointerException.class, construct).getMessage());
  }

}

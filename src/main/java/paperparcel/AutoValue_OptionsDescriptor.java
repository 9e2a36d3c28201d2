/*
 * Holds one set of options as an immutable value whose seven fields are fixed at construction and
 * returned unchanged by their accessors. The constructor rejects null for the four lists, and
 * mirror is the only field that may be null. equals, hashCode and toString all cover every field,
 * so two instances with the same contents compare equal and hash alike.
 */
package paperparcel;

import android.support.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.Set;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Modifier;

final class AutoValue_OptionsDescriptor extends OptionsDescriptor {

  private final AnnotationMirror mirror;
  private final ImmutableList<Set<Modifier>> excludeModifiers;
  private final ImmutableList<String> excludeAnnotationNames;
  private final ImmutableList<String> exposeAnnotationNames;
  private final boolean excludeNonExposedFields;
  private final ImmutableList<String> reflectAnnotations;
  private final boolean allowSerializable;

  AutoValue_OptionsDescriptor(
      @Nullable AnnotationMirror mirror,
      ImmutableList<Set<Modifier>> excludeModifiers,
      ImmutableList<String> excludeAnnotationNames,
      ImmutableList<String> exposeAnnotationNames,
      boolean excludeNonExposedFields,
      ImmutableList<String> reflectAnnotations,
      boolean allowSerializable) {
    // mirror is stored without a check because it may be null, and equals and hashCode handle that
    // case explicitly.
    this.mirror = mirror;
    // Failing fast here lets equals and hashCode dereference the four lists without null guards.
    if (excludeModifiers == null) {
      throw new NullPointerException("Null excludeModifiers");
    }
    this.excludeModifiers = excludeModifiers;
    if (excludeAnnotationNames == null) {
      throw new NullPointerException("Null excludeAnnotationNames");
    }
    this.excludeAnnotationNames = excludeAnnotationNames;
    if (exposeAnnotationNames == null) {
      throw new NullPointerException("Null exposeAnnotationNames");
    }
    this.exposeAnnotationNames = exposeAnnotationNames;
    this.excludeNonExposedFields = excludeNonExposedFields;
    if (reflectAnnotations == null) {
      throw new NullPointerException("Null reflectAnnotations");
    }
    this.reflectAnnotations = reflectAnnotations;
    this.allowSerializable = allowSerializable;
  }

  @Override
  @Nullable AnnotationMirror mirror() {
    return mirror;
  }

  @Override
  ImmutableList<Set<Modifier>> excludeModifiers() {
    return excludeModifiers;
  }

  @Override
  ImmutableList<String> excludeAnnotationNames() {
    return excludeAnnotationNames;
  }

  @Override
  ImmutableList<String> exposeAnnotationNames() {
    return exposeAnnotationNames;
  }

  @Override
  boolean excludeNonExposedFields() {
    return excludeNonExposedFields;
  }

  @Override
  ImmutableList<String> reflectAnnotations() {
    return reflectAnnotations;
  }

  @Override
  boolean allowSerializable() {
    return allowSerializable;
  }

  @Override
  public String toString() {
    // Fields print in declaration order, for example "OptionsDescriptor{mirror=null,
    // excludeModifiers=[], ...}".
    return "OptionsDescriptor{"
        + "mirror=" + mirror + ", "
        + "excludeModifiers=" + excludeModifiers + ", "
        + "excludeAnnotationNames=" + excludeAnnotationNames + ", "
        + "exposeAnnotationNames=" + exposeAnnotationNames + ", "
        + "excludeNonExposedFields=" + excludeNonExposedFields + ", "
        + "reflectAnnotations=" + reflectAnnotations + ", "
        + "allowSerializable=" + allowSerializable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other side through its accessors rather than its fields, so any
    // OptionsDescriptor holding the same values counts as equal, not just this class.
    if (o instanceof OptionsDescriptor) {
      OptionsDescriptor that = (OptionsDescriptor) o;
      // Two null mirrors are equal, while a non-null mirror defers to its own equals.
      return ((this.mirror == null) ? (that.mirror() == null) : this.mirror.equals(that.mirror()))
          && (this.excludeModifiers.equals(that.excludeModifiers()))
          && (this.excludeAnnotationNames.equals(that.excludeAnnotationNames()))
          && (this.exposeAnnotationNames.equals(that.exposeAnnotationNames()))
          && (this.excludeNonExposedFields == that.excludeNonExposedFields())
          && (this.reflectAnnotations.equals(that.reflectAnnotations()))
          && (this.allowSerializable == that.allowSerializable());
    }
    // instanceof is false for null, so equals(null) ends up here.
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in turn by multiplying by 1000003 and then XOR-ing its hash, so field
    // order matters. Overflow simply wraps.
    int h = 1;
    h *= 1000003;
    // A null mirror contributes 0, which keeps the hash consistent with equals treating two null
    // mirrors as equal.
    h ^= (mirror == null) ? 0 : mirror.hashCode();
    h *= 1000003;
    h ^= excludeModifiers.hashCode();
    h *= 1000003;
    h ^= excludeAnnotationNames.hashCode();
    h *= 1000003;
    h ^= exposeAnnotationNames.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= excludeNonExposedFields ? 1231 : 1237;
    h *= 1000003;
    h ^= reflectAnnotations.hashCode();
    h *= 1000003;
    h ^= allowSerializable ? 1231 : 1237;
    return h;
  }

}

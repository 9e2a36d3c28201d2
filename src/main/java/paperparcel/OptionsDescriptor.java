/*
 * Declares the seven properties of a value type that describes the processor's options. The
 * generated AutoValue_OptionsDescriptor subclass takes them as constructor arguments in this
 * declaration order.
 */
package paperparcel;

import android.support.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.Set;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Modifier;

/** The options of the annotation processor; AutoValue_OptionsDescriptor holds their values. */
abstract class OptionsDescriptor {

  /**
   * This is the only reference property that callers pass as null; the examples and tests do so
   * freely.
   */
  @Nullable abstract AnnotationMirror mirror();

  abstract ImmutableList<Set<Modifier>> excludeModifiers();

  abstract ImmutableList<String> excludeAnnotationNames();

  abstract ImmutableList<String> exposeAnnotationNames();

  abstract boolean excludeNonExposedFields();

  abstract ImmutableList<String> reflectAnnotations();

  abstract boolean allowSerializable();

}

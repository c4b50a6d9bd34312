// Stand-in for libpag's PAGComposition (org.libpag; the served AAR needs Android-only native code):
// a layer tree; nothing is rendered here.
package org.libpag;

public class PAGComposition {
}

// Stand-in for the media player's internal subtitle decoder (compile-level only).
package text;

import decoder.BaseDecoder;

public class TextDecoder extends BaseDecoder {
}

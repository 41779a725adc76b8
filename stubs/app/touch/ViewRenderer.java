// Stand-in for the Mobile Ads SDK's internal view renderer (compile-level only).
package app.touch;

public interface ViewRenderer {
    void render(RenderRequest request);
}

/*
 * Mutable two-field holder whose equality and hash depend only on first and second.
 */
package app.utils;

import java.util.Objects;

public class Pair<F, S> {
  public F first;
  public S second;

  @Override
  public boolean equals(Object object) {
      if (!(object instanceof Pair<?, ?>)) {
          return false;
      }
      Pair<?, ?> that = (Pair<?, ?>) object;

      return Objects.equals(that.first, this.first)
              && Objects.equals(that.second, this.second);
  }

  @Override
  public int hashCode() {
      // Null components hash as 0 and the two hashes are XOR-ed, so Pair(a, b) and Pair(b, a) hash
      // alike.
      return ((this.first == null) ? 0 : this.first.hashCode()) ^ ((this.second == null) ? 0 : this.second.hashCode());
  }

  @Override
  public String toString() {
      return "Pair{" + this.first + " " + this.second + "}";
  }


}

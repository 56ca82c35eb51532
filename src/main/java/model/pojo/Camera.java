/*
 * Mutable record of a camera: a numeric id and a location text, both set and read without checks.
 */
package model.pojo;

public class Camera {

    private long id;
    private String localizacao;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLocalizacao() {
        return localizacao;
    }

    public void setLocalizacao(String localizacao) {
        this.localizacao = localizacao;
    }
}

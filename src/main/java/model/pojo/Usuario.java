/*
 * Mutable record of a user account: an id and the login and senha strings, each stored and
 * returned exactly as set, with no checks or transformation.
 */
package model.pojo;

public class Usuario {

    private long id;
    private String login;
    private String senha;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}

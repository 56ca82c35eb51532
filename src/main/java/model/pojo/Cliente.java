/*
 * Mutable record of a customer: id, name, classification and document and contact fields, held as
 * set and read back without validation; Pesagem refers to one.
 */
package model.pojo;

public class Cliente {

    /**
     * Unlike most records here, the id is an int, not a long; ReportFactory likewise receives a
     * customer id as an int before widening it to Long.
     */
    private int id;
    private String nome;
    private String classificacao;
    /**
     * Kept as a String, so any leading zeros or punctuation survive as typed.
     */
    private String cpfCnpj;
    private String rg;
    private String endereco;
    private String telefone;
    private String email;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(String classificacao) {
        this.classificacao = classificacao;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

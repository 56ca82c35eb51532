/*
 * Declares create, restore, update, delete and listAll for Produto records, each able to fail with
 * StandardException. FrmCadProduto uses every operation except restore through ProdutoFacade.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Produto;

import standard.StandardException;

/**
 * Operações de banco de dados do Produto
 */
public interface ProdutoDAO {

    Produto create(Produto produto) throws StandardException;

    Produto restore(Produto produto) throws StandardException;

    void update(Produto produto) throws StandardException;

    void delete(Produto produto) throws StandardException;

    ArrayList<Produto> listAll() throws StandardException;
}
